package sic.garteria.dao;

import java.sql.Connection;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbhpb;

/**
 *
 * Entitat DAO de la taula sictbhpb
 * hereta totes les operacions amb la BBDD de Daosictbspb
 */
public class Daosictbhpb extends Daosictbspb{

    /**
     * nomTaula is set after super(), so it replaces any value the parent constructor assigned.
     */
    public Daosictbhpb() {
        super();
        nomTaula = "sictbhpb";
    }
    
    public Vector selectsictbhpb(Connection con, Atsictbhpb atsictbhpb) throws DAOExeption{
    	return super.selectsictbspb(con, atsictbhpb);
    }
    
    public void insertsictbhpb(Connection con, Atsictbhpb atsictbhpb) throws DAOExeption{
    	super.insertsictbspb(con, atsictbhpb);
    }
    
    public void updatesictbhpb(Connection con, Atsictbhpb atsictbhpb) throws DAOExeption{
    	super.updatesictbspb(con, atsictbhpb);
    }
    
} // end of Daosictbhpb
