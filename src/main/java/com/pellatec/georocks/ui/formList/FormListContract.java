/*
 * Defines both sides of the form list screen: the view receives fetched forms or an error message,
 * and the presenter starts a fetch for an employee code.
 */
package com.pellatec.georocks.ui.formList;

import com.pellatec.georocks.database.entity.FormTable;

import java.util.List;

public interface FormListContract {
    interface View{
        void  showProgressBar();
        void  hideProgressBar();

        void onFormListFetched(List<FormTable> response);
        void onFormListFetchFailed(String message);
    }
    interface Presenter{
        void getFormList(String empCode);
    }
}
