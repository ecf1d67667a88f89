/*
 * Keeps four String values, set by the constructor in the order image, categoria, title, url and
 * then read or overwritten through a getter and setter each.
 */
package info.dravevik.peliculasgratis.Array;

public class ArrayTv {

    private String Image;
    private String Categoria;
    private String Title;
    private String Url;

    /**
     * All four parameters are Strings, so swapping title and url compiles and stores each in the
     * other field.
     */
    public ArrayTv(String image, String categoria, String title, String url) {
        Image = image;
        Categoria = categoria;
        Title = title;
        Url = url;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }
}
