/*
 * Answer envelope that Gson fills by field name from the "status" and "message" keys; BaseApi
 * reads status to pick the callback.
 */
package com.garsano.fangchanzhichuang.general.base;

import java.io.Serializable;

/**
 * Base of the entities the backend's answers are read into.
 */
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int status;

    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
