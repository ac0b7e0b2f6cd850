package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A reply that carries one object, a list, or both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultObject<T> extends BaseResult {
    public T obj;
    public List<T> list;

    public T getObj() {
        return obj;
    }

    public List<T> getList() {
        return list;
    }
}
