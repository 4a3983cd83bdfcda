package com.alvinex.car.Fragment

import android.support.v4.app.Fragment

class RecahrgeFragment : Fragment()
