/*
 * Pairs an ActionForm with the sequence id it received when pushed onto the session form stack.
 */
package Commons.tstruts;

import org.apache.struts.action.ActionForm;

public class Nodepila {

    ActionForm elemento;
    int id;

    public Nodepila(ActionForm af, int id) {
        elemento = af;
        this.id = id;
    }

    public ActionForm getElemento() {
        return elemento;
    }

    public int getId() {
        return id;
    }
}
