package com.lorlezo.shared.data

// 用户重置密码事件
class ResetPasswordEvent
