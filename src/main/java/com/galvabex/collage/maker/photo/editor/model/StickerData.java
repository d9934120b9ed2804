/*
 * Mutable record describing one sticker pack: a name, two integer resource-style ids for icon and
 * banner, a directory name and a description.
 */
package com.galvabex.collage.maker.photo.editor.model;

public class StickerData {
String StickerName;
int stickerBanner;
String stickerDirectoryName;
String stickerDiscription;
int stickerIcon;

/**
 * Parameter order differs from the field order: icon comes before banner here, so positional
 * callers must pass them in that sequence.
 */
public StickerData(String StickerName, int stickerIcon, int stickerBanner, String stickerDirectoryName, String stickerDiscription) {
    this.StickerName = StickerName;
    this.stickerIcon = stickerIcon;
    this.stickerBanner = stickerBanner;
    this.stickerDirectoryName = stickerDirectoryName;
    this.stickerDiscription = stickerDiscription;
}

public int getStickerBanner() {
    return stickerBanner;
}

public String getStickerDirectoryName() {
    return stickerDirectoryName;
}

public String getStickerDiscription() {
    return stickerDiscription;
}

public int getStickerIcon() {
    return stickerIcon;
}

public String getStickerName() {
    return StickerName;
}

public void setStickerBanner(int stickerBanner) {
    this.stickerBanner = stickerBanner;
}

public void setStickerDirectoryName(String stickerDirectoryName) {
    this.stickerDirectoryName = stickerDirectoryName;
}

public void setStickerDiscription(String stickerDiscription) {
    this.stickerDiscription = stickerDiscription;
}

public void setStickerIcon(int stickerIcon) {
    this.stickerIcon = stickerIcon;
}

/**
 * The lowercase parameter writes the capitalised StickerName field, which getStickerName returns.
 */
public void setStickerName(String stickerName) {
    this.StickerName = stickerName;
}
}
