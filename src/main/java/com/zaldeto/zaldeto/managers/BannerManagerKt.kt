package com.zaldeto.zaldeto.managers
