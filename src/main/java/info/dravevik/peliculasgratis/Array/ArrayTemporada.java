/*
 * Keeps four String values, Titulo, Fecha, Imagen and Temporada, set in that order by the
 * constructor and each read or replaced through its own getter and setter with no checks;
 * Temporada is text, so any numeric use needs parsing by the caller.
 */
package info.dravevik.peliculasgratis.Array;

public class ArrayTemporada {

    private String Titulo;
    private String Fecha;
    private String Imagen;
    private String Temporada;

    public ArrayTemporada(String Titulo, String Fecha, String Imagen, String Temporada) {
        this.Titulo = Titulo;
        this.Fecha = Fecha;
        this.Imagen = Imagen;
        this.Temporada = Temporada;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        Fecha = fecha;
    }

    public String getTemporada() {
        return Temporada;
    }

    public void setTemporada(String temporada) {
        Temporada = temporada;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }
}
