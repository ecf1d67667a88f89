/*
 * Every value in this record is a String, including Id and Rating, which ArrayAllContenido and
 * ArrayId keep as int and float. The constructor fills fourteen fields and each of those fields
 * has a getter and setter that read or overwrite it without checks, so any number stored as text
 * stays text until a caller parses it.
 */
package info.dravevik.peliculasgratis.Array;

public class ArraySeries {

    private String CantidadTemporada;
    private String Id;
    private String Image;
    private String ImagenPortada;
    private String Title;
    private String Description;
    private String Opcion1;
    private String Opcion2;
    private String Opcion3;
    private String Triler;
    private String UrlTemporada;
    private String Calidad;
    private String Año;
    /**
     * Kept as a String, so a value such as 7.5 has to be parsed by the caller before any numeric
     * comparison or sorting.
     */
    private String Rating;
    private String Categoria;

    /**
     * Parameter order is id, title, description, image, triler, categoria, opcion1, opcion2,
     * opcion3, calidad, año, rating, imagenPortada, urlTemporada, which differs from the field
     * order. Since every parameter is a String, arguments given in the field order still compile
     * but land in the wrong fields; for example image would then be stored in Title.
     */
    public ArraySeries(String id,String title, String description, String image, String triler, String categoria, String opcion1, String opcion2, String opcion3, String calidad, String año, String rating, String imagenPortada,String urlTemporada) {
        Id = id;
        Image = image;
        ImagenPortada = imagenPortada;
        Title = title;
        Description = description;
        Opcion1 = opcion1;
        Opcion2 = opcion2;
        Opcion3 = opcion3;
        Triler = triler;
        UrlTemporada = urlTemporada;
        Calidad = calidad;
        Año = año;
        Rating = rating;
        Categoria = categoria;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImagenPortada() {
        return ImagenPortada;
    }

    public void setImagenPortada(String imagenPortada) {
        ImagenPortada = imagenPortada;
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

    public String getTriler() {
        return Triler;
    }

    public void setTriler(String triler) {
        Triler = triler;
    }

    public String getUrlTemporada() {
        return UrlTemporada;
    }

    public void setUrlTemporada(String urlTemporada) {
        UrlTemporada = urlTemporada;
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

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }
}
