/*
 * Holds one selectable action: an action code, a display name, an icon resource id, an integer
 * value, and a package name that only its setter fills in. Equality and hashing use the action
 * code alone, so items that differ only in name, icon, value or package count as equal in sets and
 * as map keys.
 */
package com.lornerex.datamodel;

public class ActionItem {
	private int action;
	private String actionName;
	private int iconID;
	public static final int ACTION_TYPE_APP = 1000;
	private int value;
	private String packageName;
	public ActionItem(int _action, String _name, int _icon_id,int _value) {
		this.action = _action;
		this.actionName = _name;
		this.iconID = _icon_id;
		this.value = _value;
	}

	public ActionItem(int _action, String _name, int _icon_id) {
		this.action = _action;
		this.actionName = _name;
		this.iconID = _icon_id;
		// The three-argument constructor leaves value at -1.
		this.value = -1;
	}
	
	@Override
	public boolean equals(Object o) {
		return this.action == ((ActionItem) o).getAction();
	}

	public int getAction() {
		return this.action;
	}

	public int getIconID() {
		return this.iconID;
	}

	public String getName() {
		return this.actionName;
	}
	public String getPackageName(){
		return packageName;
	}
	public int getValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		// Returns the action code, which keeps hashCode consistent with equals.
		return this.action;
	}

	public void setAction(int _action) {
		this.action = _action;
	}

	public void setIconID(int _icon_id) {
		this.iconID = _icon_id;
	}

	public void setName(String _name) {
		this.actionName = _name;
	}
	public void setPackageName(String _name){
		this.packageName=_name;
	}
	public void setValue(int _value) {
		this.value = _value;
	}
}
