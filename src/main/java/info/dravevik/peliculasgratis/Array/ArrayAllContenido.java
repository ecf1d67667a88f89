/*
 * Sixteen values make up one record here: an int id, an int cantidadTemporada, a float Rating and
 * thirteen Strings, all supplied at once by the constructor and then exposed through one getter
 * and one setter apiece. No accessor checks or transforms its value, so nulls in the String fields
 * are kept and returned unchanged. Several accessors put a lowercase field name right after get or
 * set (geturlCapitulos, seturlTemporada, getcantidadTemporada) while getUrlTemporada does not, so
 * callers must use the exact spellings shown.
 */
package info.dravevik.peliculasgratis.Array;

public class ArrayAllContenido {

    private int id;
    private String Image;
    private String ImagenPortada;
    private String Title;
    private String Description;
    private String Opcion1;
    private String Opcion2;
    private String Opcion3;
    private String urlCapitulos;
    private String urlTemporada;
    private int cantidadTemporada;
    private String Categoria;
    private String Calidad;
    private String Triler;
    private String Año;
    /**
     * Stored as a primitive float, so it is never null, and a caller holding the rating as text
     * has to convert it to a number before constructing the record or calling setRating.
     */
    private float Rating;

    /**
     * Thirteen of the parameters are Strings and can be swapped by position without a compile
     * error; only the int and float parameters differ in type from the rest. The order is id,
     * image, imagenPortada, title, description, opcion1, opcion2, opcion3, urlCapitulos,
     * urlTemporada, cantidadTemporada, categoria, calidad, triler, año, rating.
     */
    public ArrayAllContenido(int id, String image, String imagenPortada, String title, String description, String opcion1, String opcion2, String opcion3, String urlCapitulos, String urlTemporada, int cantidadTemporada, String categoria, String calidad, String triler, String año, float rating) {
        this.id = id;
        Image = image;
        ImagenPortada = imagenPortada;
        Title = title;
        Description = description;
        Opcion1 = opcion1;
        Opcion2 = opcion2;
        Opcion3 = opcion3;
        this.urlCapitulos = urlCapitulos;
        this.urlTemporada = urlTemporada;
        this.cantidadTemporada = cantidadTemporada;
        Categoria = categoria;
        Calidad = calidad;
        Triler = triler;
        Año = año;
        Rating = rating;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String geturlCapitulos() {
        return urlCapitulos;
    }

    public void seturlCapitulos(String urlCapitulos) {
        this.urlCapitulos = urlCapitulos;
    }

    public String getUrlTemporada() {
        return urlTemporada;
    }

    public void seturlTemporada(String urlTemporada) {
        this.urlTemporada = urlTemporada;
    }

    public int getcantidadTemporada() {
        return cantidadTemporada;
    }

    public void setcantidadTemporada(int cantidadTemporada) {
        this.cantidadTemporada = cantidadTemporada;
    }

    public String getImagenPortada() {
        return ImagenPortada;
    }

    public void setImagenPortada(String imagenPortada) {
        this.ImagenPortada = imagenPortada;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public String getOpcion1() {
        return Opcion1;
    }

    public void setOpcion1(String opcion1) {
        Opcion1 = opcion1;
    }

    public String getOpcion2() {
        return Opcion2;
    }

    public void setOpcion2(String opcion2) {
        Opcion2 = opcion2;
    }

    public String getOpcion3() {
        return Opcion3;
    }

    public void setOpcion3(String opcion3) {
        Opcion3 = opcion3;
    }


    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }

    public String getCalidad() {
        return Calidad;
    }

    public void setCalidad(String calidad) {
        Calidad = calidad;
    }

    public String getTriler() {
        return Triler;
    }

    public void setTriler(String triler) {
        Triler = triler;
    }

    public String getAño() {
        return Año;
    }

    public void setAño(String año) {
        Año = año;
    }

    public float getRating() {
        return Rating;
    }

    public void setRating(float rating) {
        Rating = rating;
    }
}
