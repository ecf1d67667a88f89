/*
 * Nine values, an int id and eight Strings, are filled one by one through setters and read back
 * through matching getters, since no constructor is declared.
 */
package info.dravevik.peliculasgratis.Array;

/**
 * With only the implicit no-argument constructor, a new instance starts with id 0 and every String
 * null, and each getter returns that default until its setter has been called, so callers must set
 * every field they later read.
 */
public class FavoriteList {

    private int id;
    private String Title;
    private String UrlEspanol;
    private String Url2;
    private String UrlEnglish;
    private String Temporada;
    private String Descripcion;
    private String Fecha;
    private String Image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrlEspanol() {
        return UrlEspanol;
    }

    public void setUrlEspanol(String urlEspanol) {
        UrlEspanol = urlEspanol;
    }

    public String getUrl2() {
        return Url2;
    }

    public void setUrl2(String url2) {
        Url2 = url2;
    }

    public String getUrlEnglish() {
        return UrlEnglish;
    }

    public void setUrlEnglish(String urlEnglish) {
        UrlEnglish = urlEnglish;
    }

    public String getTemporada() {
        return Temporada;
    }

    public void setTemporada(String temporada) {
        Temporada = temporada;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        Fecha = fecha;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
