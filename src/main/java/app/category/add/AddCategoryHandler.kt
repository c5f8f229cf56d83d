package app.category.add

/** Variable 2 of add_category_dialog; the layout binds nothing from it. */
class AddCategoryHandler
