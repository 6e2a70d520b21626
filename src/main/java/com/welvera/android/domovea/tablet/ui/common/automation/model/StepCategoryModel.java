package com.welvera.android.domovea.tablet.ui.common.automation.model;

import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;

import java.util.List;

/**
 * The action rows of a step that belong to one category.
 */
public class StepCategoryModel {
	public CategoryEnum category;
	public List<StepActionModel> stepActionDtos;
}
