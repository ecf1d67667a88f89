/*
 * Eighteen values form one record here: an int id, an int cantidadTemporada, a float Rating, a
 * Boolean Nepisodio and fourteen Strings, all given to the constructor and then read or replaced
 * through one getter and one setter each. It carries the same values as ArrayAllContenido plus
 * Nepisodio and Icono, with the same accessor spellings, and nothing is checked or transformed on
 * the way in or out.
 */
package info.dravevik.peliculasgratis.Array;

public class ArrayId {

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
     * A boxed Boolean, so it can hold null; assigning getNepisodio() to a primitive boolean or
     * testing it directly in an if throws a NullPointerException when the constructor or setter
     * was given null.
     */
    private Boolean Nepisodio;
    private String Icono;
    private float Rating;

    /**
     * Parameters are positional and fourteen of them are Strings, so swapped text arguments
     * compile and are stored in the wrong fields. Note that nepisodio and icono sit between año
     * and rating, not at the end, so rating is always the last argument.
     */
    public ArrayId(int id, String image, String imagenPortada, String title, String description, String opcion1, String opcion2, String opcion3, String urlCapitulos, String urlTemporada, int cantidadTemporada, String categoria, String calidad, String triler, String año, Boolean nepisodio, String icono, float rating) {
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
        Nepisodio = nepisodio;
        Icono = icono;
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

    /**
     * Reads urlCapitulos; the lowercase url after get, like the lowercase c in
     * getcantidadTemporada, is part of the exact method name callers must use.
     */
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

    public String getIcono() {
        return Icono;
    }

    public void setIcono(String icono) {
        Icono = icono;
    }

    public Boolean getNepisodio() {
        return Nepisodio;
    }

    /**
     * Despite the Año in its name, this setter writes only Nepisodio and leaves Año untouched; Año
     * is changed through setAño.
     */
    public void setNepisodioAño(Boolean nepisodio) {
        Nepisodio = nepisodio;
    }
}
