/*
 * Holds one time program's description, name, icon, state and step ids. The constructor tags it as
 * TIME_PROGRAM, so inherited equality combines that type with id.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.List;

public class TimeProgram extends TimeProgramItem
{

	/**
	 * Description du programme
	 */
	public String description;

	/**
	 * Nom du programme
	 */
	public String name;

	/**
	 * Icone du programme
	 */
	public String icon;

	/**
	 * Etat du programme
	 */
	public StateEnum state;

	public List<Integer> stepIdList;

	public TimeProgram()
	{
		super(TargetTypeEnum.TIME_PROGRAM);

	}

	@Override
	public String toString()
	{
		return "TimeProgram{" +
				"id=" + id +
				", description='" + description + '\'' +
				", name='" + name + '\'' +
				", icon='" + icon + '\'' +
				", state=" + state +
				", stepIdList=" + stepIdList +
				'}';
	}
}
