package com.fenvovia.ycxsx.bean;

/**
 * One entry of the right-hand list on the industry and city pickers, with the key of the group
 * it belongs to.
 */
public class Industry_entity {

    private String key;
    private int id;
    private String name;
    private int parentId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
