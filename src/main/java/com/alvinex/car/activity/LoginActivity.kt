package com.alvinex.car.activity

import android.support.v7.app.AppCompatActivity

class LoginActivity : AppCompatActivity()
