package com.online.achieverscareeracademy.customItem;

/**
 * One batch of a centre: its id and name.
 */
public class CategoryItem {

    private String categoryId;
    private String categoryName;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
