/*
 * Stand-in for the platform framework's query result, which no registry serves: only the member
 * that this module uses.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.util.List;

/** The rows that a page query answers. */
public class SupQueryResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
