package com.zaldeto.zaldeto.base
