package com.lorlezo.shared.data

/**
 * Asks the home screen to open a survey link (posted by the survey list, handled by MainActivity).
 */
class AnswerSurveyEvent(val url: String)
