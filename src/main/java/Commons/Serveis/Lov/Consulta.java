package Commons.Serveis.Lov;

import Commons.Ajax.Form.LovFormAjax;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.struts.action.ActionForm;
import org.apache.struts.validator.DynaValidatorForm;
import org.apache.struts.validator.ValidatorForm;

import sic.DaoTabla;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbpde;
import sic.garteria.at.Atsictbppr;
import sic.garteria.dao.Daosictbppr;

public class Consulta {
	
  public static final int LIMITE_POR_DEFECTO = 100;
  public static final int NO_LIMIT = -1;

  private int limite;

  private ActionForm _form;
  private String _nomlov;
  private Vector _htmlparams; //Conté els paràmetres de sortida.
  private Vector _selectparams; //Conté els paràmetres d'entrada.
  private Vector _outparams = new Vector();

	//Nom de les columnes del resultat.
	private Vector _nomColumns = new Vector();

	// Noms dels camps
	private Vector _nomcamps = new Vector();
	//Select
	private String _select;
	//Valors dels comodins fora de cometes, en l'ordre dels '?' del select
	private Vector _whereparams = new Vector();
	//Registres per pàgina
	private String _maxregs = "5";
	//amplada
	private String _amplada = "400";
	private String _alcada = "400";
	//Títol de la lov
	private String _titol = "";
	
	private boolean tooManyRows = false;

	public static IcamLogger icamLog = IcamLogger.getInstance(Consulta.class);
	
	public Consulta() {
	}


	/**
	 * Construeix un objecte Consulta per a una Lov i uns paràmetres,
	 * fent servir la connexió del fil actual. <br>
	 * El algori que segueix per a la seva construcció es:<br>
	 * 1.- Recuperar dades de SICTBPPR <br>
	 * 2.- Recuperar els camps d'entrada i de sortida de SICTBPDE <br>
	 * 3.- Construir la query trobada amb els parámetres.<br>
	 * 4.- Realitzar query i guardar els resultats.
	 * @param nomLov Nom de la lov que es demana
	 * @param form Formulari associat a l'acció que ha demanat acció
	 */
	public Consulta(String nomLov
	                ,ActionForm form) throws Exception {
	  this(nomLov, form, ConnectionDispenserThread.getConnection() );
	  icamLog.debug("[Consulta.Consulta] - control Filtre: " + ConnectionDispenserThread.getConnection().toString());
	}
	
	
  /**
   * Construeix un objecte Consulta per a una Lov i uns paràmetres,
   * fent servir la connexió del fil actual. <br>
   * El algori que segueix per a la seva construcció es:<br>
   * 1.- Recuperar dades de SICTBPPR <br>
   * 2.- Recuperar els camps d'entrada i de sortida de SICTBPDE <br>
   * 3.- Construir la query trobada amb els parámetres.<br>
   * 4.- Realitzar query i guardar els resultats.
   * @param nomLov Nom de la lov que es demana
   * @param form Formulari associat a l'acció que ha demanat acció
   * @param limite limit de registres, -1 per no posar limit
   */
  public Consulta(String nomLov
                  ,ActionForm form
                  ,int limite ) throws Exception {
    this(nomLov, form, ConnectionDispenserThread.getConnection(), limite );
    icamLog.debug("[Consulta.Consulta] - control Filtre: " + ConnectionDispenserThread.getConnection().toString());
  }



	/**
	 * Construeix un objecte Consulta per a una Lov i uns paràmetres. <br>
	 * El algori que segueix per a la seva construcció es:<br>
	 * 1.- Recuperar dades de SICTBPPR <br>
	 * 2.- Recuperar els camps d'entrada i de sortida de SICTBPDE <br>
	 * 3.- Construir la query trobada amb els parámetres.<br>
	 * 4.- Realitzar query i guardar els resultats.
	 * @param nomlov_ Nom de la lov que es demana
	 * @param form_ Formulari associat a l'acció que ha demanat acció
	 * @param conn_ Connection, creat desde la action.
	 */
	public Consulta(String nomlov_
	                ,ActionForm form_
	                ,Connection conn_) throws Exception {
	  this(nomlov_, form_, conn_, LIMITE_POR_DEFECTO);
	  }                        



  /**
   * Construeix un objecte Consulta per a una Lov i uns paràmetres. <br>
   * El algori que segueix per a la seva construcció es:<br>
   * 1.- Recuperar dades de SICTBPPR <br>
   * 2.- Recuperar els camps d'entrada i de sortida de SICTBPDE <br>
   * 3.- Construir la query trobada amb els parámetres.<br>
   * 4.- Realitzar query i guardar els resultats.
   * @param nomlov_ Nom de la lov que es demana
   * @param form_ Formulari associat a l'acció que ha demanat acció
   * @param conn_ Connection, creat desde la action.
   * @param limite limit de registres, -1 per no posar limit
   */
  public Consulta(String nomlov_,
                  ActionForm form_,
                  Connection conn_,
                  int limite) throws Exception {
 
                    
  this.setLimite( limite );

  this._nomlov = nomlov_;
  this._form = form_;
		System.out.println(nomlov_);
		Atsictbppr atSictbppr = new Atsictbppr();
		Daosictbppr daoSictbppr = new Daosictbppr();
		Atsictbpde atSictbpde = new Atsictbpde();

		Vector vecResult = new Vector();

		//Definir el nom de la Lov
		DaoTabla.log.debug("[Consulta.Consulta] _nomlov " + this._nomlov );
		atSictbppr.setStrppr_nlo( this._nomlov );
		//Definir el subsistema
		atSictbppr.setStrppr_cap("SIC");
		//Recuperar informació per una Lov
		vecResult = daoSictbppr.selectsictbppr(conn_, atSictbppr);
		if( vecResult.size() > 0 ) {
			atSictbppr = (Atsictbppr)vecResult.elementAt(0);

			String where = "";
			if ( ("").equals(atSictbppr.getStrppr_nlo().trim()) ) {
        DaoTabla.log.error("[Consulta.Consulta] nom lov Incorrecte");
				throw new Exception("nom lov incorrecte");
			}
			else {
				this._maxregs = atSictbppr.getStrppr_crp();
				this._titol = atSictbppr.getStrppr_tlo();
				atSictbpde.setStrppr_nlo( this._nomlov );
				atSictbpde.setStrpde_tipus("E");
				this._selectparams = this.getCampsEntrada(conn_, atSictbpde);
        
        Vector camps = new Vector();
        Atsictbpde pde = new Atsictbpde();
        for( int i=0; i < _selectparams.size(); i++ ) {
          pde = (Atsictbpde)_selectparams.elementAt(i);
          camps.addElement(pde.getStrpde_nca());
        }

				atSictbpde.setStrppr_nlo( this._nomlov );
				atSictbpde.setStrpde_tipus("S");
				this._htmlparams = this.getCampsEntrada(conn_, atSictbpde);

				where = substValors(form_, atSictbppr.getStrppr_swh(),camps);

				//Construcció del select segons l'estructura de SICTBPPR
				this._select = atSictbppr.getStrppr_sse() + " "
				              +atSictbppr.getStrppr_sfr() + "  "
				              +where;
				try {
					this._outparams = executeLovQuery(conn_, this._select);
          
          _nomColumns = (Vector)_outparams.lastElement();
          _outparams.removeElementAt(_outparams.size() - 1);
				}
        catch ( IcamGlobalException ige ) {
          DaoTabla.log.error("[Consulta.Consulta] Error IcamGlobalException " + ige.getMessage(), ige);
          _outparams = new Vector();
          tooManyRows = true;
        }
        catch ( Exception e ){
					_outparams = new Vector();
		}
		}
	}
	else {
		DaoTabla.log.error( "[Consulta.Consulta] Error recuperant dades de la metataula de la LOV --> SICTBPPR "+this._nomlov );
	}

 }



  /**
   * Construeix un objecte Consulta per a una Lov i uns paràmetres el valor del camp "CIF". <br>
   * El algori que segueix per a la seva construcció és:<br>
   * 1.- Recuperar dades de SICTBPPR <br>
   * 2.- Recuperar els camps d'entrada i de sortida de SICTBPDE <br>
   * 3.- Construir la query trobada amb els parámetres.<br>
   * 4.- Realitzar query i guardar els resultats.
   * @param nomlov_ Nom de la lov que es demana
   * @param form_ Formulari associat a l'acció que ha demanat acció
   * @param conn_ Connection, creat desde la action.
   * @param condicioCIF valor que substitueix el camp "condicioCIF"
   */
  public Consulta(String nomlov_, ActionForm form_, Connection conn_, String condicioCIF) throws Exception {

    this._nomlov = nomlov_;

    this._form = form_;

    limite = LIMITE_POR_DEFECTO;

    Atsictbppr atSictbppr = new Atsictbppr();
    Daosictbppr daoSictbppr = new Daosictbppr();
    Atsictbpde atSictbpde = new Atsictbpde();

    Vector vecResult = new Vector();

    //Definir el nom de la Lov
    DaoTabla.log.debug("_nomlov" + this._nomlov);
    atSictbppr.setStrppr_nlo(this._nomlov);
    //Definir el subsistema
    atSictbppr.setStrppr_cap("SIC");
    //Recuperar informació per una Lov
    vecResult = daoSictbppr.selectsictbppr(conn_, atSictbppr);
    if (vecResult.size() > 0) {
      atSictbppr = (Atsictbppr)vecResult.elementAt(0);

      String where = "";
      if ( ("").equals(atSictbppr.getStrppr_nlo().trim()) ) {
        throw new Exception("nom lov incorrecte");
      } else {
        this._maxregs = atSictbppr.getStrppr_crp();
        this._titol = atSictbppr.getStrppr_tlo();
        atSictbpde.setStrppr_nlo(this._nomlov);
        atSictbpde.setStrpde_tipus("E");
        this._selectparams = this.getCampsEntrada(conn_, atSictbpde);
        
        Vector camps = new Vector();
        Atsictbpde pde = new Atsictbpde();
        for (int i = 0; i < _selectparams.size(); i++) {
          pde = (Atsictbpde)_selectparams.elementAt(i);
          camps.addElement(pde.getStrpde_nca());
        }

        atSictbpde.setStrppr_nlo(this._nomlov);
        atSictbpde.setStrpde_tipus("S");
        this._htmlparams = this.getCampsEntrada(conn_, atSictbpde);

        where = substValors(form_, atSictbppr.getStrppr_swh(),camps,condicioCIF);

        //Construcció del select segons l'estructura de SICTBPPR
        this._select = atSictbppr.getStrppr_sse() + " "
                      +atSictbppr.getStrppr_sfr() + "  "
                      +where;
        try {
          this._outparams = executeLovQuery(conn_, this._select);

          _nomColumns = (Vector)_outparams.lastElement();
          _outparams.removeElementAt(_outparams.size() - 1);
        } catch ( IcamGlobalException ige ) {
          DaoTabla.log.error("[CridaLov.execute] Error IcamGlobalException " + ige.getMessage(), ige);
          _outparams = new Vector();
          tooManyRows = true;
        } catch ( Exception e ) {
          DaoTabla.log.error("[CridaLov.execute] Error Exception " + e.getMessage(), e);
          _outparams = new Vector();
        }
      }
    } else {
      DaoTabla.log.error( "Error recuperant dades de la metataula de la LOV --> SICTBPPR "+this._nomlov );
    }
  }

  
  public boolean hasTooManyRows(){
    return tooManyRows;
  }

  /**
   * Estableix el limit de registres retornats per la lov. -1 per no posar limit.
   * @param limite - limit de registres.
   */
  public void setLimite(int limite){
    this.limite = limite;
  }

  public int getLimite(){
    return this.limite;
  }



	/**
	 * Retorna el nom de la classe del formulari.
	 */
	public String construeixSelect() {
		return _form.getClass().getName();
	}

	public Vector getNomColumns() {
		return _nomColumns;
	}

	/**
	 * Retorna els registres a mostrar de la pàgina npagina_
	 * @param npagina_: número de pàgina a retornar
	 * @return Vector de Hashtables amb la info de la fila.
	 */
	public Vector generaLlistat(String npagina_) {
		Vector resultats = new Vector();
		int npagina = new Integer(npagina_).intValue();
		int maxregs = new Integer(_maxregs).intValue();
		int posini = npagina*maxregs;
		int posfi = npagina*maxregs+maxregs;
		int i = 0;
		int max = 0;
		if (_outparams != null) {
			max = _outparams.size();
			for( i= posini; i < posfi && i < max; i++ ) {
				Hashtable dbraux = (Hashtable)_outparams.elementAt(i);
				resultats.addElement(dbraux);
			}
		}
		return resultats;
	}

	/**
	 * Retorna l'objecte Hashmap amb el camp rebut per parametre.
	 * @param camposId: Estructura camp/valor, rebut.
	 * @return Estructura camp valor recuperada
	 */
	public HashMap getCampoLov(HashMap camposId) {
		int i = 0;
		int max = 0;
		boolean validado = false;
		HashMap resultado = null;
		String clau = (String)camposId.keySet().toArray()[0];
		String valor = (String)camposId.get(clau);
		String clauBd = getNombreCampoBd(clau);
		if ( clauBd != null ) {
			if( _outparams != null ) {
				max = _outparams.size();
				for( i= 0; i < max && !validado; i++ ) {
					Hashtable dbraux = (Hashtable)_outparams.elementAt(i);
					String val = (String)dbraux.get(clauBd);
					if ( val.equals(valor) ) {
						resultado = new HashMap();
						Iterator iter = dbraux.keySet().iterator();
						while ( iter.hasNext() ) {
							String nombreCampoBd = (String)iter.next();
							String nombreCampoJsp = getNombreCampoJsp(nombreCampoBd);
							String valorCampo = (String)dbraux.get(nombreCampoBd);
							resultado.put(nombreCampoJsp,valorCampo);
						}
						validado = true;
					}
				}
			}
		}
		return resultado;
	}

	/**
	 * Obtiene el nombre del campo en la base de datos dado el nombre
	 * del campo en el jsp.
	 * @param nombreCampoJsp - Nombre del campo en el jsp.
	 * @return el nombre del campo en la base de datos.
	 */
	public String getNombreCampoBd(String nombreCampoJsp){
		String nombreCampoBd = null;
		if (_selectparams != null) {
			for( int i=0; i < _selectparams.size(); i++ ) {
				Atsictbpde pde = (Atsictbpde)_selectparams.elementAt(i);
				if ( nombreCampoJsp.equalsIgnoreCase(pde.getStrpde_nca()) ) {
					nombreCampoBd = pde.getStrpde_ncs();
				}
			}
		}
		else {
			DaoTabla.log.error( "[Consulta.getNombreCampoBd] Error No se ha encontrado la lov " );
		}
		return nombreCampoBd;
	}

	/**
	 * Obtiene el nombre del campo en el jsp dado el nombre del campo
	 * en la base de datos.
	 * @param nombreCampoBd - Nombre del campo en la base de datos.
	 * @return el nombre del campo en el jsp.
	 */
	public String getNombreCampoJsp(String nombreCampoBd){
		String nombreCampoJsp = null;
		if (_selectparams != null) {
			for( int i=0; i < _selectparams.size(); i++ ) {
				Atsictbpde pde = (Atsictbpde)_selectparams.elementAt(i);
				if ( nombreCampoBd.equalsIgnoreCase(pde.getStrpde_ncs()) ) {
					nombreCampoJsp = pde.getStrpde_nca();
				}
			}
		}
		else {
			DaoTabla.log.error( "[Consulta.getNombreCampoJsp] Error No se ha encontrado la lov " );
		}
		return nombreCampoJsp;
	}

	/**
	 * Retorna el número limit d'amplada.
	 * @return String amb l'amplada.
	 */
	public String getAmplada() {
		return _amplada;
	}
	/**
	 * Retorna el número limit d'alçada
	 * @return String amb l'alçada.
	 */
	public String getAlcada() {
		return _alcada;
	}

	/**
	 * Retorna el número limit de registres
	 * @return String amb el numero limit de registres
	 */
	public String getMaxRegs() {
		return _maxregs;
	}
	/**
	 * Retorna el número de pàgines.
	 */
	public String getNumPags() {
		int aux = _outparams.size() / new Integer(_maxregs).intValue();
		if ( (_outparams.size() % new Integer(_maxregs).intValue()) == 0 ) {
			return (new Integer(aux)).toString();
		}
		return (new Integer(aux+1)).toString();
	}


	/**
	 * @return retorna la llista de noms de paràmetres de sortida.
	 */
	public Vector getNomCamps(){
	  Enumeration enu = _htmlparams.elements();
	  Atsictbpde pdeaux = new Atsictbpde();
		_nomcamps = new Vector();
		int i=0;
		for(i= 0; enu.hasMoreElements() ;i++) {
		pdeaux = (Atsictbpde)enu.nextElement();
		_nomcamps.addElement(pdeaux.getStrpde_tca());
	  }
		return _nomcamps;
	}

	/**
	 * Retorna el títol de la taula
	 * @return Strng amb el títol.
	 */
	public String getTitol() {
		return _titol;
	}

	//Només un sub per les lov. Si un valor del formulari
	//inclou la comodí, no es torna a substituir.
	//es suposa que els valors del formulari
	//son tots de tipus String. Caldria comprovar-ho.
	//Una comodí fora de cometes queda com a '?' i el seu valor va a _whereparams.
        private String substValors(ActionForm form_
                                  ,String where_
                                  ,Vector camps_) throws Exception {
          String resultado = where_;
          for( int i = 0; i < camps_.size(); i++ ) {
          String nom = (String)camps_.elementAt(i);
          String valor = null;
          if ( form_ == null ) {
            valor = "";
          }
          else if ( form_ instanceof DynaValidatorForm ) {
            valor = (String)((DynaValidatorForm)form_).get(nom);
          }
          else if ( form_ instanceof ValidatorForm ) {
            valor = (String)instanciarMetodeGetDelCamp(form_,nom);
          } else if (form_ instanceof LovFormAjax) {
          	valor = ((LovFormAjax)form_).get(nom);
          	DaoTabla.log.debug("[ITJ] Consulta.java: " + nom + " - " + valor);          	
          }
          String cru = valor;
          valor = replaceAll(valor);
          if ( valor == null ) {
            throw new Exception("error al form: no hi ha el valor " + nom);
          }
          else {
            String comodin = "#"+(i+1);
            StringBuffer aux;
            int pos = resultado.indexOf(comodin);
            while( pos > 0 ) {
              int param = paramsAbans(resultado, pos);
              String posat = param < 0 ? valor : "?";
              if ( param >= 0 ) _whereparams.insertElementAt(cru, param);
              aux = new StringBuffer(resultado);
              aux.replace(pos,pos+comodin.length(),posat);
              resultado = aux.toString();
              pos = resultado.indexOf(comodin, pos + posat.length());
            }
          }
      }
    DaoTabla.log.debug("[Consulta.substValors] resultado=" + resultado);
    return resultado;
  }

  /**
   * Substitueix els valores de les comodines del camp select_ per
   * el valor dels camps que els treu de l'objecte form_.
   *
   * @param form_ Objecte que conté els camps a substituir per les
   * comodines
   * @param where_ Camp select de la metataula amb comodines
   * @return la cadena amb la condició select substituida les
   * comodines pel valors reals; una comodí fora de cometes queda com a '?'
   * i el seu valor va a _whereparams.
   */
  private String substValors(ActionForm form_,
                             String where_,
                             Vector camps_,
                             String condicioCIF) throws Exception {
    String resultado = where_;
    for (int i = 0; i < camps_.size(); i++) {
      String nom = (String)camps_.elementAt(i);
      String valor = null;
      String cru = null;
      // Cas especial per a la condicio CIF del Where
      if ("condicioCIF".equals(nom)){
        valor = condicioCIF;      
      }else{
        if (form_ == null) {
          valor = "";
        } else if (form_ instanceof DynaValidatorForm ) {
          valor = (String)((DynaValidatorForm)form_).get(nom);
        } else if (form_ instanceof ValidatorForm ) {
          valor = (String)instanciarMetodeGetDelCamp(form_,nom);
        }
        cru = valor;
        valor = replaceAll(valor);
      }
      
      if( valor == null ) {
        throw new Exception("error al form: no hi ha el valor " + nom);
      }
      else {
        String comodin = "#"+(i+1);
        
        StringBuffer aux;
        int pos = resultado.indexOf(comodin);
        while( pos > 0 ) {
          int param = cru == null ? -1 : paramsAbans(resultado, pos);
          String posat = param < 0 ? valor : "?";
          if ( param >= 0 ) _whereparams.insertElementAt(cru, param);
          aux = new StringBuffer(resultado);
          aux.replace(pos,pos+comodin.length(),posat);
          resultado = aux.toString();
          pos = resultado.indexOf(comodin, pos + posat.length());
        }
      }
    }
    return resultado;
  }

	/**
	 * Obté el valor d'un camp per el seu get.
	 * fa anar la reflexió per a aconseguir que torni el valor
	 * @param form_ formulari on s'ha d'obtenir el valor.
	 * @param camp_ camp a recuperar del formulari.
	 * @return objecte amb el valor del camp
	 * @throws Exception
	 */
	private Object instanciarMetodeGetDelCamp(ActionForm form_,String camp_) throws Exception {
		Object resultado = "";
		Method[] metodes = form_.getClass().getMethods();
		String campFormulari = "get" + camp_;
		for( int j=0;j<metodes.length;j++) {
			if ( metodes[j].getName().equalsIgnoreCase(campFormulari) ) {
				resultado = metodes[j].invoke(form_,null);
			}
		}
		return resultado;
	}

  /**
   * Duplica cada un dels caràcters que són ' per a que posteriorment
   * es puguin fer les cerques correctament a la base de dades.
   * @param cadena la cadena a modificar
   * @return la nova cadena modificada.
   */
  private static String replaceAll(String cadena) {
    StringBuffer resultado = new StringBuffer() ;
    String aux;
    for( int i = 0; i < cadena.length(); i++) {
      aux = cadena.substring(i, i+1);
      resultado = resultado.append((aux.equals("'") ? "''" : cadena.substring(i, i+1)));
    }
    return resultado.toString();
  }

  /**
   * Compta els '?' fora de cometes que hi ha abans de la posició pos.
   * @param sql la cadena on es busca
   * @param pos la posició d'una comodí
   * @return el nombre de '?' fora de cometes, o -1 si pos és dins d'un literal.
   */
  private static int paramsAbans(String sql, int pos) {
    boolean literal = false;
    int n = 0;
    for( int i = 0; i < pos; i++ ) {
      char c = sql.charAt(i);
      if ( c == '\'' ) literal = !literal;
      else if ( c == '?' && !literal ) n++;
    }
    return literal ? -1 : n;
  }

	/**
	 * @return els noms dels camps de sortida
	 */
	public Vector getHtmlParams() {
		Vector resultado = new Vector();
		Enumeration enu = _htmlparams.elements();
		Atsictbpde pdeaux = new Atsictbpde();
		int i=0;
		for(i= 0; enu.hasMoreElements() ;i++) {
		pdeaux = (Atsictbpde)enu.nextElement();
		resultado.addElement(pdeaux.getStrpde_nca());
	  }
		return resultado;
	}

	/**
	 * @return torna el tamany dels camps
	 */
	public Vector getTamColums() {
		Vector resultado = new Vector();
		Enumeration enu = _htmlparams.elements();
		Atsictbpde pdeaux = new Atsictbpde();
		int i=0;
		for(i= 0; enu.hasMoreElements() ;i++) {
		pdeaux = (Atsictbpde)enu.nextElement();
		if( "S".equals(pdeaux.getStrpde_pcv().toUpperCase()) ) {
		  resultado.addElement(pdeaux.getStrpde_tco());
		} else {
		  resultado.addElement("0");
		}
	  }
		return resultado;

	}

	/**
	 * @return la visibilitat de cada camp de sortida
	 */
	public Vector getVisibilitat() {
		Vector resultado = new Vector();
		Enumeration enu = _htmlparams.elements();
		Atsictbpde pdeaux = new Atsictbpde();
		int i=0;
		for(i= 0; enu.hasMoreElements() ;i++) {
		pdeaux = (Atsictbpde)enu.nextElement();
		resultado.addElement(pdeaux.getStrpde_pcv());
	  }
		return resultado;
	}

	/**
	 * @return el camp de retorn de cada camp de sortida
	 */
	public Vector getCampsRetorn() {
		Vector resultado = new Vector();
		Enumeration enu = _htmlparams.elements();
		Atsictbpde pdeaux = new Atsictbpde();
		int i=0;
		for(i= 0; enu.hasMoreElements() ;i++) {
		pdeaux = (Atsictbpde)enu.nextElement();
		resultado.addElement(pdeaux.getStrpde_pcr());
	  }
		return resultado;
	}


	/**
	 * Calcula l'alçada de la taula.
	 * S'ha establert l'alçada com el número de files
	 * multiplicat per 30 més 210 de marge.
	 * Això es nomes el valor que mostrara per defecte.
	 * @return Alçada de la taula segons el número de registres
	 */
	public int getAlcada(int numresultats) {
		int total = 30;
		return total*numresultats+210;
	}

	/**
	 * Calcula l'amplada de la taula.
	 * S'ha establert l'amplada com la suma de l'amplada de cada columna
	 * més 5, multiplicada per 5 + 40.<br>
	 * Això es nomes el valor que mostrara per defecte.
	 * @param tamanys amplades de les columnes
	 * @return Amplada de la taula segons l'amplada de les columnes.
	 */
	public int getAmplada(Vector tamanys) {
                int total = 0;
                Enumeration enu = tamanys.elements();
                while( enu.hasMoreElements() ) {
                   total = total + (new Integer( (String) enu.nextElement()).intValue()) + 5;
                }
                return total*5+40;
	}

  /**
   * Busca a la metataula SICTBPDE el conjunt de camps d'entrada
   * 
   * @param connOracle_ Connexió a la base de dades que tindrà la cerquea
   * @param atsictbpde_ Objecte amb la llista de camps d'entrada de la lov_nom
   * @return la llista de camps d'entrada de la lov
   * @throws Exception Si hi ha algun error no trobat.
   */
  public Vector getCampsEntrada(Connection connOracle_, Atsictbpde atsictbpde_)throws Exception{
    Atsictbpde Resultado = new Atsictbpde();

    Vector vecResult = new Vector();
    Atsictbpde atSictbpde = atsictbpde_;

    PreparedStatement stmt = null;
    ResultSet result = null;

    String queryStr = "SELECT "
                      + "PPR_CAP," 
                      + "PPR_NLO," 
                      + "PDE_TIPUS,"
                      + "PDE_NCA," 
                      + "PDE_NCS," 
                      + "PDE_PCD,"
                      + "PDE_PCV,"
                      + "PDE_TCA,"
                      + "PDE_TCO,"
                      + "PDE_PCR,"
                      + "PDE_ORD"
                      + " FROM "
                      + "SICTBPDE"
                      + " WHERE "
                      + "PPR_NLO = ? " 
                      + "AND "
                      + "PDE_TIPUS = ? "
                      + "ORDER BY PDE_ORD";

    try   {
      stmt = connOracle_.prepareStatement(queryStr);
      stmt.setString(1, atSictbpde.getStrppr_nlo());
      stmt.setString(2, atSictbpde.getStrpde_tipus());
      result = stmt.executeQuery();
      
      while (result.next()) {
        Resultado = new Atsictbpde();
        Resultado.setStrppr_cap(result.getString("PPR_CAP"));
        Resultado.setStrppr_nlo(result.getString("PPR_NLO"));
        Resultado.setStrpde_tipus(result.getString("PDE_TIPUS"));
        Resultado.setStrpde_nca(result.getString("PDE_NCA"));
        Resultado.setStrpde_ncs(result.getString("PDE_NCS"));
        Resultado.setStrpde_pcd(result.getString("PDE_PCD"));
        Resultado.setStrpde_pcv(result.getString("PDE_PCV"));
        Resultado.setStrpde_tca(result.getString("PDE_TCA"));
        Resultado.setStrpde_tco(result.getString("PDE_TCO"));
        Resultado.setStrpde_pcr(result.getString("PDE_PCR"));
        Resultado.setStrpde_ord(result.getString("PDE_ORD"));

        vecResult.addElement(Resultado);
      }
      
      return vecResult;
    } catch( SQLException se ) {
      DaoTabla.log.error("[Consulta.getCampsEntrada] Error SQLException " + se.getMessage(), se);
      throw new Exception("no es pot executar la comanda: " + queryStr);
    } finally {
      if (result != null) {
        try {
          result.close();
        } catch ( SQLException e ) {
          e.printStackTrace();
        }
        result = null;
      }
      
      if (stmt != null) {
        try {
          stmt.close();
        } catch ( SQLException e ) {
          e.printStackTrace();
        }
        stmt = null;
      }
    }
  }

  /**
   * Executa la query a la base de dades i retorna els resultats en un Vector amb un Hashtable per
   * cada fila de resultat on la clau és el nom de la columna i el valor el valor de la columna 
   * per la fila. L'últim element és un Vector amb els noms de les columnes.
   * 
   * @param conn_ Objecte Connection que contindrà la connexió a la base de dades.
   * @param query_ Sentencia SQL a executar, amb els valors de _whereparams com a paràmetres
   * @return un Vector amb un Hashtable per fila i, al final, els noms de les columnes.
   */
  public Vector executeLovQuery(Connection conn_, String query_) throws IcamGlobalException, Exception {
                    DaoTabla.log.debug("[Consulta.executeLovQuery] inici");
    Vector dbRows = new Vector();
    PreparedStatement stmt = null;
    DaoTabla.log.debug("[Consulta.executeLovQuery] query lov: " + query_);
    ResultSet result = null;
    
    try {
      int numRes = 0; 
      
      stmt = conn_.prepareStatement(query_);
      for (int i = 0; i < _whereparams.size(); i++) {
        stmt.setString(i + 1, (String)_whereparams.elementAt(i));
      }
      result = stmt.executeQuery();
      ResultSetMetaData resMdta = result.getMetaData();    
      int maxIndColumn = resMdta.getColumnCount();

      while (result.next()) {
        Hashtable hashRow = new Hashtable();
        ++numRes;
        if ( NO_LIMIT != limite){       
           if(numRes > limite){
                    DaoTabla.log.error("[Consulta.executeLovQuery] Error tooManyRows ");
              throw new IcamGlobalException("tooManyRows");     
           }
        }    
        
        for (int i = 1; i <= maxIndColumn; i++) {
          String columnName = resMdta.getColumnName(i);
          String columnValue = result.getString(columnName);
          if(columnValue==null)
            columnValue = "";
          hashRow.put(columnName, columnValue);        
        }
        
        dbRows.addElement(hashRow);
      }
      DaoTabla.log.debug("[Consulta.executeLovQuery]numRes="+ numRes);
      
      Vector columnNames = new Vector();
      for (int i = 1; i <= maxIndColumn; i++) {
        String columnName = resMdta.getColumnName(i);
        columnNames.addElement(columnName);
      }
      
      dbRows.addElement(columnNames);
      
    } catch (IcamGlobalException ige){
                    DaoTabla.log.error("[Consulta.executeLovQuery] Error tooManyRows " + ige.getMessage(), ige);
          throw new IcamGlobalException("tooManyRows");        
    }catch (Exception e) {
                    DaoTabla.log.error("[Consulta.executeLovQuery] Error ejecutando la sentencia en " 
        + "DAO_RSITBPPR.executeLovQuery:" + query_ + ":" + e.getMessage());
    }finally{
                    DaoTabla.log.error("[Consulta.executeLovQuery]Finally close");
         if(result != null){
         try{
                  result.close();
         }catch (SQLException e) {
                            DaoTabla.log.error("[Consulta.executeLovQuery]"+sic.Utils.getStackTrace(e));
         }
         result = null;
         }
         if(stmt != null){
         try{
                  stmt.close();
         }catch (SQLException e) {
                            DaoTabla.log.error("[Consulta.executeLovQuery] "+sic.Utils.getStackTrace(e));

         }
         stmt = null;
         }
    }
              DaoTabla.log.debug("[Consulta.executeLovQuery] fi");
    return dbRows;
  }  
}
