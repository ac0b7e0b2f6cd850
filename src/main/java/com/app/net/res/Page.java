/*
 * Paging counts parsed from JSON.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 分页对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page implements Serializable {
    public int pageNum,pageSize,total,pages;

    /**
     * @return 是否有下一页
     */
    public boolean hasNextPage(){
        // True only when more than one page exists and pageNum is below pages; pages 3, pageNum 3
        // gives false.
        return pages>1&&pages>pageNum;
    }
}
