package com.lorlezo.shared.data

// 简单回答
data class SimpleAnswer(var name: String)
