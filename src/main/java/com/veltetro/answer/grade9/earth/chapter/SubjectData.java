package com.veltetro.answer.grade9.earth.chapter;

/**
 * One entry of a chapter's list: the URL of a page image and the label that goes with it.
 */
public class SubjectData {

    private final String imageUrl;
    private final String label;

    public SubjectData(String imageUrl, String label) {
        this.imageUrl = imageUrl;
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }
}
