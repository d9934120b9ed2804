package com.galvabex.collage.maker.photo.editor.model;

/**
 * One MediaStore image row. isSelected marks an image already picked; the pickers read the
 * fields directly.
 */
public class Image {
    public long id;
    public String name;
    public String path;
    public boolean isSelected;
    public boolean isChecked;

    public Image(long id, String name, String path, boolean isSelected, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
    }
}
