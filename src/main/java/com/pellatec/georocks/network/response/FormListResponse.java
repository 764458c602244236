package com.pellatec.georocks.network.response;

import com.pellatec.georocks.database.entity.FormTable;

import java.util.List;

/**
 * The answer of fetchdata.aspx: the employee's forms on the server and a message.
 */
public class FormListResponse {
    private String msg;
    private List<FormTable> data;

    public String getMsg() {
        return msg;
    }

    public List<FormTable> getData() {
        return data;
    }
}
