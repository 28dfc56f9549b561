/*
 * A getter and setter holder for one live row, Serializable so it can be put into a Bundle. Every
 * field is a reference type and stays null until it is set.
 */
package com.dallatia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the live screen (ongoing, upcoming or recently streamed): its titles and paging.
 * It travels in a Bundle to the see-all screen.
 */
public class LiveData implements Serializable {
    private Integer videoType;
    /**
     * The getter and setter hand over the list itself, so a change made through either one shows
     * up in the other.
     */
    private ArrayList<Data> data;
    private String title;
    private Integer intentType;
    /**
     * The counts and paging values are Integer, so null means never set. Reading one as an int
     * without a check throws.
     */
    private Integer total;
    private Integer next;
    private Integer currentPage;
    private Integer totalPages;

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIntentType() {
        return intentType;
    }

    public void setIntentType(Integer intentType) {
        this.intentType = intentType;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
