/*
 * Carries the same eighteen values as ArrayId, but as public fields with no declared constructor,
 * so instances are made empty and then filled either by the setters or by assigning the fields
 * directly. The getters and setters read and write those same fields, so both routes see each
 * other's changes.
 */
package info.dravevik.peliculasgratis.Array;

public class FavoriteListMovie {

    /**
     * Until assigned, id and CantidadTemporada are 0, Rating is 0.0f, and every String and the
     * Boolean Nepisodio are null.
     */
    public int id;
    public String Image;
    public String ImagenPortada;
    public String Title;
    public String Description;
    public String Opcion1;
    public String Opcion2;
    public String Opcion3;
    public String UrlCapitulos;
    public String UrlTemporada;
    public int CantidadTemporada;
    public String Categoria;
    public String Calidad;
    public String Triler;
    public String Año;
    /**
     * Starts as null because it is a boxed Boolean and nothing assigns it at creation, so unboxing
     * getNepisodio() into a boolean before setNepisodioAño or a direct assignment throws a
     * NullPointerException.
     */
    public  Boolean Nepisodio;
    public String Icono;
    public float Rating;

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
        return UrlCapitulos;
    }

    public void seturlCapitulos(String urlCapitulos) {
        UrlCapitulos = urlCapitulos;
    }

    public String getUrlTemporada() {
        return UrlTemporada;
    }

    public void setUrlTemporada(String urlTemporada) {
        UrlTemporada = urlTemporada;
    }

    public int getcantidadTemporada() {
        return CantidadTemporada;
    }

    public void setcantidadTemporada(int cantidadTemporada) {
        CantidadTemporada = cantidadTemporada;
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
     * Writes Nepisodio only; Año is left as it was.
     */
    public void setNepisodioAño(Boolean nepisodio) {
        Nepisodio = nepisodio;
    }

    /**
     * Writes the same CantidadTemporada field as setcantidadTemporada above; the two differ only
     * in the case of the c, so either spelling has the same effect.
     */
    public void setCantidadTemporada(int cantidadTemporada) {
        CantidadTemporada = cantidadTemporada;
    }
}
