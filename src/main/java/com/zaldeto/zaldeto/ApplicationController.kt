/*
 * Starts process-wide services when the app process is created: debug logging in debug builds,
 * then a Koin container loaded with the single module built by setupDIModule. Each definition in
 * that module is a lambda that forwards Koin's resolving scope and the request's parameters to a
 * closure object and returns what the closure builds. Nothing here resolves a definition, so the
 * objects are built only when Koin is later asked for them.
 */
package com.zaldeto.zaldeto

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber

class ApplicationController : Application() {

    override fun onCreate() {
        super.onCreate()
        // Release builds plant no tree, so every Timber call there logs nothing.
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
        // Koin can be started once per process, and this callback runs once per process, before
        // any activity is created.
        startKoin {
            // Registered before the modules, so definitions that call androidContext() get this
            // Application.
            androidContext(this@ApplicationController)
            modules(setupDIModule())
        }
    }

    // The definitions are the ApplicationControllerSetupDIModule* closures, a single or a factory as each name says
    private fun setupDIModule(): Module = module {
        // A single is built on its first request and then reused for the life of the container;
        // this is the resolving scope and it is the parameters passed to get.
        single { ApplicationControllerSetupDIModuleClosure1x1(this@ApplicationController).invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x2(this@ApplicationController).invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x1().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x2().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x3().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x4().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x5().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x6().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x7().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x8().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x9().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x10().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x11().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x12().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x13().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x14().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x15().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x16().invoke(this, it) }
        single { ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x17().invoke(this, it) }
        // A factory builds a fresh instance on every request.
        factory { ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x1().invoke(this, it) }
        factory { ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x2().invoke(this, it) }
        factory { ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x3().invoke(this, it) }
        // These closures are referenced as objects, not constructed, so one closure instance
        // serves every resolution.
        single { ApplicationControllerSetupDIModuleClosure1x22.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x23.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x24.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x25.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x26.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x27.invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x28.invoke(this, it) }
        // Besides the first two definitions, this is the only closure handed the Application.
        single { ApplicationControllerSetupDIModuleClosure1x29(this@ApplicationController).invoke(this, it) }
        single { ApplicationControllerSetupDIModuleClosure1x30.invoke(this, it) }
    }
}
