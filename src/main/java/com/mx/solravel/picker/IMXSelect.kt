package com.mx.solravel.picker

interface IMXSelect {
    fun onSelect(position: Int)
}
