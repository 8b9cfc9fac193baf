/*
 * Describes one picture to submit: its type, its path, the server id used when editing, and a
 * temporary publicId that marks it while it has no id.
 */
package com.fenvovia.ycxsx.bean;

public class SubmitPicturesBean {
    int pic_type;
    String path;
    //id关于编辑的id 在新增时是没有的，若编辑则传
    int id;
    int publicId;//公共的临时的id，因为新增时没有id，用这个标记好了赋值到id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPublicId() {
        return publicId;
    }

    public void setPublicId(int publicId) {
        this.publicId = publicId;
    }

    public int getPic_type() {
        return pic_type;
    }

    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves id and publicId at 0, the state of a newly added picture that has no id yet.
     */
    public SubmitPicturesBean(int pic_type, String path) {
        this.pic_type = pic_type;
        this.path = path;
    }

    public SubmitPicturesBean(int pic_type, String path, int id, int publicId) {
        this.pic_type = pic_type;
        this.path = path;
        this.id = id;
        this.publicId = publicId;
    }
}
