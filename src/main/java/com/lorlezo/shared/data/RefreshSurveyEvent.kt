package com.lorlezo.shared.data

// 通知刷新调查数据
class RefreshSurveyEvent
