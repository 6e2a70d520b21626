package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeekModel extends TimeProgramItem
{

	/**
	 * Description du modèle
	 */
	public String description;

	/**
	 * Nom du modèle
	 */
	public String name;

	/**
	 * Clé déterminant la couleur du modèle
	 */
	public int weekColor;

	/**
	 * Liste des programmes par jours
	 */
	public List<ProgramIdsByDay> programIdsByDayList;

	public WeekModel()
	{
		super(TargetTypeEnum.WEEK_MODEL);
	}

	@Override
	public String toString()
	{
		return "WeekModel{" +
				"id='" + id + '\'' +
				", description='" + description + '\'' +
				", name='" + name + '\'' +
				", weekColor=" + weekColor +
				", programIdsByDayList=" + programIdsByDayList +
				'}';
	}

	/**
	 * Ce comparateur définit l'ordre par défaut (par nom) qu'auront les modèles semaines lors des affichages
	 */
	public static Comparator<WeekModel> standardComparator = new Comparator<WeekModel>()
	                                                         {
		                                                         // Created once with the class, so names are ordered
		                                                         // by the default locale's collation rules at that
		                                                         // moment rather than by raw character codes.
		                                                         private Collator collator = Collator.getInstance();

		                                                         @Override
		                                                         public int compare(WeekModel lhs, WeekModel rhs)
		                                                         {
			                                                         // Both names must be non-null for the collator to
			                                                         // compare them.
			                                                         return collator.compare(lhs.name, rhs.name);
		                                                         }
	                                                         };

	/**
	 * Permet d'ordonner une liste de modèles semaines dans l'ordre utilisé par domovea
	 *
	 * @param weekModelList liste à trier
	 */
	public static void orderWeekList(List<WeekModel> weekModelList)
	{
		// Sorts in place, so the caller's list must be mutable and is reordered. The sort is
		// stable, so models with equal names keep their relative order.
		Collections.sort(weekModelList, standardComparator);
	}

}
