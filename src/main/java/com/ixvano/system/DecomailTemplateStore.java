package com.ixvano.system;

import android.util.Log;

/**
 * Managing class for acquiring DecoMail's XHTML style template.<br>
 * 
 * 
 */
public final class DecomailTemplateStore {

	/**
	 * select a DecoMail template.<br>
	 * 
	 * @return DecomailTemplateStore instance of the selected template, or null.
	 */
	public static DecomailTemplateStore selectEntry() throws InterruptedOperationException {
		// null means no template was selected, so check it before calling getId or
		// getDecomailTemplate.
		Log.v("DoAStub", "DecomailTemplateStore.selectEntry");
		// TODO
		return null;
	}

	/**
	 * acquire StringBuffer held by instance.<br>
	 * 
	 * @return : StringBuffer data store held by instance of DecomailTemplateStore class.
	 */
	public StringBuffer getDecomailTemplate() {
		Log.v("DoAStub", "DecomailTemplateStore.getDecomailTemplate");
		// TODO
		return null;
	}

	/**
	 * acquire ID value of instance for DecomailTemplateStore class.<br>
	 * 
	 * @return : ID value of instance for DecomailTemplateStore class.
	 */
	public int getId() {
		Log.v("DoAStub", "DecomailTemplateStore.getId");
		// TODO
		return 0;
	}

	/**
	 * add XHTML as DecoMail template.
	 * 
	 * @param templateData
	 *            : XHTML data to be added.
	 * @return : ID of the template added. Return 0 if not added.
	 */
	public static int addEntry(String templateData) throws InterruptedOperationException {
		// templateData is XHTML. 0 means nothing was added; any other value is the ID of the new
		// template.
		Log.v("DoAStub", "DecomailTemplateStore.addEntry");
		// TODO
		return 0;
	}

	/**
	 * acquire instance of DecomailTemplateStore class indicated by ID.
	 * 
	 * @param id
	 *            : ID of XHTML template data
	 * @return : DecomailTemplateStore instance.
	 * @exception StoreException
	 *                : when ID of XHTML template data is invalid.
	 */
	public static DecomailTemplateStore getEntry(int id) throws StoreException {
		Log.v("DoAStub", "DecomailTemplateStore.getEntry");
		// TODO
		return null;
	}

}
