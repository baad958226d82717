/*
 * Declares an empty view model bound to the application, holding no state.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class SelectDateViewModel(application: Application) : AndroidViewModel(application) {


}
