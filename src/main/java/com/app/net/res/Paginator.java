/*
 * Paging state decoded from a list reply. Unknown JSON fields are skipped, so extra server fields
 * do not stop parsing.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Where a page stands in its list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Paginator implements Serializable {
    /**
     * Each count stays 0 when the reply leaves it out.
     */
    public int page, pages, items, limit;
    public boolean firstPage, hasNextPage;

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
