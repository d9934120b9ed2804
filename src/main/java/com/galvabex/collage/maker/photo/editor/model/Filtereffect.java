/*
 * Plain holder pairing an integer filter id with a display name, both readable and replaceable
 * through getters and setters.
 */
package com.galvabex.collage.maker.photo.editor.model;

public class Filtereffect {
int imgFilterID;
String filterName;

public Filtereffect(int imgFilterID, String filterName) {
    this.imgFilterID = imgFilterID;
    this.filterName = filterName;
}

public String getFilterName() {
    return filterName;
}

public int getImgFilterID() {
    return imgFilterID;
}

public void setFilterName(String filterName) {
    this.filterName = filterName;
}

public void setImgFilterID(int imgFilterID) {
    this.imgFilterID = imgFilterID;
}
}
