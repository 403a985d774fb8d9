/*
 * Mutable data holder pairing an image title with its URL string.
 */
package com.ixmera.wordpressgallery.models;

public class WPImage {
    public String title;
    public String url;
}
