package app.presenter

/** The image_option_dialog's item (left and right panels); nothing builds it. */
class PresenterModel
