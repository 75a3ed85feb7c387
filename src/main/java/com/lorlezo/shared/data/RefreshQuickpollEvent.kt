package com.lorlezo.shared.data

// 通知刷新投票数据
class RefreshQuickpollEvent(val id: String)
