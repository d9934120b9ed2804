/*
 * Mutable holder for three integer shadow settings named radius, left and right.
 */
package com.galvabex.collage.maker.photo.editor.model;

public class TextShadow {
int left;
int radius;
int right;

/**
 * Arguments arrive as radius first, then left and right.
 */
public TextShadow(int radius, int left, int right) {
    this.radius = radius;
    this.left = left;
    this.right = right;
}

public int getLeft() {
    return left;
}

public int getRadius() {
    return radius;
}

public int getRight() {
    return right;
}

public void setLeft(int left) {
    this.left = left;
}

public void setRadius(int radius) {
    this.radius = radius;
}

public void setRight(int right) {
    this.right = right;
}
}
