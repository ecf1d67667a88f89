/*
 * Stores one record of fifteen String values, all set together through the constructor and each
 * readable and replaceable afterwards through its own getter and setter pair. Nothing is
 * validated, parsed or derived: a null or empty value is stored and returned exactly as given, and
 * a setter simply overwrites the reference the constructor stored. Unlike ArrayAllContenido and
 * ArrayId, Rating and Año are kept here as text rather than as numbers.
 */
package info.dravevik.peliculasgratis.Array;

public class Array {

    private String Titulo;
    private String Descripcion;
    private String Imagen;
    private String Trailer;
    private String Categoria;
    private String UrlEspanol;
    private String Url2;
    private String UrlEnglish;
    private String Opcion3;
    private String Opcion4;
    private String Opcion5;
    private String Calidad;
    private String Año;
    private String Rating;
    private String ImagenPortada;

    /**
     * Every parameter is a String, so arguments are matched only by position; passing Url2 where
     * UrlEnglish is expected, for instance, compiles and silently stores each value in the other
     * field. Callers must keep the order Titulo, Descripcion, Imagen, Trailer, Categoria,
     * UrlEspanol, Url2, UrlEnglish, Opcion3, Opcion4, Opcion5, Calidad, Año, Rating,
     * ImagenPortada.
     */
    public Array(String Titulo, String Descripcion, String Imagen, String Trailer, String Categoria, String UrlEspanol, String Url2, String UrlEnglish, String Opcion3, String Opcion4, String Opcion5, String Calidad, String Año, String Rating, String ImagenPortada) {
        this.Titulo = Titulo;
        this.Descripcion = Descripcion;
        this.Imagen = Imagen;
        this.Trailer = Trailer;
        this.Categoria = Categoria;
        this.UrlEspanol = UrlEspanol;
        this.Url2 = Url2;
        this.UrlEnglish = UrlEnglish;
        this.Opcion3 = Opcion3;
        this.Opcion4 = Opcion4;
        this.Opcion5 = Opcion5;
        this.Calidad = Calidad;
        this.Año = Año;
        this.Rating = Rating;
        this.ImagenPortada = ImagenPortada;
    }

    public String getImagenPortada() {
        return ImagenPortada;
    }

    public void setImagenPortada(String imagenPortada) {
        ImagenPortada = imagenPortada;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getAño() {
        return Año;
    }

    public void setAño(String año) {
        Año = año;
    }

    public String getCalidad() {
        return Calidad;
    }

    public void setCalidad(String calidad) {
        Calidad = calidad;
    }

    public String getOpcion5() {
        return Opcion5;
    }

    public void setOpcion5(String opcion5) {
        Opcion5 = opcion5;
    }

    public String getOpcion4() {
        return Opcion4;
    }

    public void setOpcion4(String opcion4) {
        Opcion4 = opcion4;
    }

    public String getOpcion3() {
        return Opcion3;
    }

    public void setOpcion3(String opcion3) {
        Opcion3 = opcion3;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getTrailer() {
        return Trailer;
    }

    public void setTrailer(String trailer) {
        Trailer = trailer;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }

    public String getUrlEspanol() {
        return UrlEspanol;
    }

    public void setUrlEspanol(String urlEspanol) {
        UrlEspanol = urlEspanol;
    }

    /**
     * Returns the Url2 field; its setter is named setUrl2, so reading the value written by setUrl2
     * takes this differently spelled getUrlUrl2.
     */
    public String getUrlUrl2() {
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
}
