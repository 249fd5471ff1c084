// Stand-in for the image picker library's (com.esafirm.imagepicker, not served here) picked
// image: a name and the path of a readable local file.
package com.esafirm.imagepicker.model;

public class Image {

    private final String name;
    private final String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
