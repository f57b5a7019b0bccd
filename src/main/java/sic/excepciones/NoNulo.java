/*
 * Exception naming a field: getCampo is null after the no-argument constructor, and getDescripcion
 * stays empty unless the two-argument constructor set it along with the message.
 */
package sic.excepciones;

public class NoNulo extends Exception{
    private String campo="";
    private String descripcion="";

    public NoNulo(){
        campo=null;
    }
    public NoNulo(String camp){
        super("El Campo "+camp+" no pede ser nulo");
        campo=camp;
    }

    public NoNulo(String camp,String Descripcion){
        super(Descripcion);
        campo=camp;
        descripcion=Descripcion;
    }

    public String getCampo()
    {
        return campo;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

}
