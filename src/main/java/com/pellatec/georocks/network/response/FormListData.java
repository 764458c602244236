/*
 * Declares an empty response class that has no fields or methods.
 */
package com.pellatec.georocks.network.response;

public class FormListData {

}
