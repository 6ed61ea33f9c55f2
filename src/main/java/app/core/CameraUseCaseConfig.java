/*
 * Fills a CameraX MutableOptionsBundle with defaults chosen by an integer mode: a Class under
 * Kz0.D, a generated String under Kz0.C and, for some modes, a WG0 value under UG0.N and an IK.r
 * default. Either constructor does this filling once, at creation. Afterwards a() hands out the
 * bundle, createCaptureConfig and getCaptureType wrap s60.a(config) in an object, and
 * setCaptureOption writes into it. All of these read or write the one config field, so the mode
 * and the bundle together decide every result.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

/**
 * Holds a MutableOptionsBundle and a mode. The mode picks the target class, the capture type and the
 * defaults put into the bundle, and what a() and getCaptureType() return.
 */
public final class CameraUseCaseConfig implements bC {
    /**
     * Each constructor sets this, and a() and getCaptureType() branch on it on every call. Because
     * it is public and not final, changing it later changes those results without touching the
     * defaults already written into the bundle.
     */
    public int mode;
    /**
     * The int constructor always creates a new bundle. The (bundle, mode) constructor keeps the
     * caller's own bundle and writes its defaults straight into it, so the caller sees those
     * writes.
     */
    public final MutableOptionsBundle config;

    /**
     * Builds a fresh bundle for each mode. Only modes 1, 3, 4 and 5 get target defaults; 0, 2 and
     * any other value keep the bundle exactly as MutableOptionsBundle.create() returns it. Mode 6
     * defaults can be reached only through the (bundle, mode) constructor.
     */
    public CameraUseCaseConfig(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    MutableOptionsBundle bundle = MutableOptionsBundle.create();
                    this.config = bundle;
                    Config.Option targetClassOption = Kz0.D;
                    Object targetName = null;
                    Object targetClass = null;
                    // An IllegalArgumentException from retrieveOption is swallowed and targetClass
                    // stays null, so a missing option passes the class check below.
                    try {
                        targetClass = bundle.retrieveOption(targetClassOption);
                    } catch (IllegalArgumentException e) {}
                    Class cls = (Class) targetClass;
                    // A target class that is already present must be Gj. Any other class is
                    // rejected before insertOption is called on the bundle.
                    if (cls != null && !cls.equals(Gj.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                    }
                    Config.Option classOption = Kz0.D;
                    MutableOptionsBundle target = this.config;
                    // Writing Gj.class again when it is already present leaves the same class in
                    // place, so this step is harmless after the check above.
                    target.insertOption(classOption, Gj.class);
                    Config.Option nameOption = Kz0.C;
                    try {
                        targetName = target.retrieveOption(nameOption);
                    } catch (IllegalArgumentException e) {}
                    // A name is generated only when none is present, so a name set beforehand is
                    // kept. A fresh bundle gets Gj's canonical name, a hyphen and a random UUID,
                    // which differs for every instance.
                    if (targetName == null) {
                        String name = Gj.class.getCanonicalName() + "-" + UUID.randomUUID();
                        target.insertOption(Kz0.C, name);
                    }
                    // Unlike the branches in applyTargetDefaults, mode 1 writes no UG0.N value.
                    return;
                }
            case 2:
                // getCaptureConfig builds its result through this branch, so its instances start
                // with an empty bundle.
                this.config = MutableOptionsBundle.create();
                return;
            case 3:
            case 4:
            case 5:
                // Same as the (bundle, mode) constructor on a fresh bundle
                this.config = MutableOptionsBundle.create();
                applyTargetDefaults(this.config, mode);
                return;
            default:
                // Mode 0, mode 6, negative values and any value above 6 all end here with an empty
                // bundle.
                this.config = MutableOptionsBundle.create();
                return;
        }
    }

    /**
     * The switch in applyTargetDefaults has no case for 1 or 2. With this constructor, modes 0, 1
     * and 2 therefore get the nK defaults, unlike the int constructor. The call throws
     * IllegalArgumentException if the bundle already holds a different class under Kz0.D.
     */
    public CameraUseCaseConfig(MutableOptionsBundle bundle, int mode) {
        this.mode = mode;
        this.config = bundle;
        applyTargetDefaults(bundle, mode);
    }

    /**
     * Each branch checks any existing Kz0.D against its own class. It then calls insertOption with
     * UG0.N and Kz0.D, and with Kz0.C only when no name is present. Mode 3 and any unlisted mode fall to the
     * default branch.
     */
    private void applyTargetDefaults(MutableOptionsBundle bundle, int mode) {
        switch (mode) {
            case 4:
                {
                    Config.Option targetClassOption = Kz0.D;
                    Object targetName = null;
                    Object targetClass = null;
                    try {
                        targetClass = bundle.retrieveOption(targetClassOption);
                    } catch (IllegalArgumentException e) {}
                    Class cls = (Class) targetClass;
                    if (cls != null && !cls.equals(zK.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                    }
                    WG0 captureType = WG0.IMAGE_CAPTURE;
                    // UG0.N is written on every call without first reading what the bundle holds.
                    // This differs from Kz0.C, which is written only when absent.
                    bundle.insertOption(UG0.N, captureType);
                    Config.Option classOption = Kz0.D;
                    bundle.insertOption(classOption, zK.class);
                    Config.Option nameOption = Kz0.C;
                    try {
                        targetName = bundle.retrieveOption(nameOption);
                    } catch (IllegalArgumentException e) {}
                    if (targetName == null) {
                        String name = zK.class.getCanonicalName() + "-" + UUID.randomUUID();
                        bundle.insertOption(Kz0.C, name);
                    }
                    return;
                }
            case 5:
                {
                    Config.Option targetClassOption = Kz0.D;
                    Object targetName = null;
                    Object targetClass = null;
                    try {
                        targetClass = bundle.retrieveOption(targetClassOption);
                    } catch (IllegalArgumentException e) {}
                    Class cls = (Class) targetClass;
                    if (cls != null && !cls.equals(Fi0.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                    }
                    WG0 captureType = WG0.PREVIEW;
                    bundle.insertOption(UG0.N, captureType);
                    Config.Option classOption = Kz0.D;
                    bundle.insertOption(classOption, Fi0.class);
                    Config.Option nameOption = Kz0.C;
                    try {
                        targetName = bundle.retrieveOption(nameOption);
                    } catch (IllegalArgumentException e) {}
                    if (targetName == null) {
                        String name = Fi0.class.getCanonicalName() + "-" + UUID.randomUUID();
                        bundle.insertOption(Kz0.C, name);
                    }
                    Config.Option outputOption = IK.r;
                    // The -1 default applies when IK.r is missing. A caller that stores -1 itself
                    // is treated the same way and gets 2 written in its place, while a stored 3
                    // stays 3.
                    Object outputValue = -1;
                    try {
                        outputValue = bundle.retrieveOption(outputOption);
                    } catch (IllegalArgumentException e) {}
                    // -1 means unset; fall back to 2
                    if (((Integer) outputValue).intValue() == -1) {
                        bundle.insertOption(IK.r, 2);
                    }
                    return;
                }
            case 6:
                {
                    Config.Option targetClassOption = Kz0.D;
                    Object targetName = null;
                    Object targetClass = null;
                    try {
                        targetClass = bundle.retrieveOption(targetClassOption);
                    } catch (IllegalArgumentException e) {}
                    Class cls = (Class) targetClass;
                    if (cls != null && !cls.equals(Qw0.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                    }
                    WG0 captureType = WG0.STREAM_SHARING;
                    bundle.insertOption(UG0.N, captureType);
                    Config.Option classOption = Kz0.D;
                    bundle.insertOption(classOption, Qw0.class);
                    Config.Option nameOption = Kz0.C;
                    try {
                        targetName = bundle.retrieveOption(nameOption);
                    } catch (IllegalArgumentException e) {}
                    if (targetName == null) {
                        String name = Qw0.class.getCanonicalName() + "-" + UUID.randomUUID();
                        bundle.insertOption(Kz0.C, name);
                    }
                    return;
                }
            default:
                {
                    Config.Option targetClassOption = Kz0.D;
                    Object targetName = null;
                    Object targetClass = null;
                    try {
                        targetClass = bundle.retrieveOption(targetClassOption);
                    } catch (IllegalArgumentException e) {}
                    Class cls = (Class) targetClass;
                    if (cls != null && !cls.equals(nK.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                    }
                    WG0 captureType = WG0.IMAGE_ANALYSIS;
                    bundle.insertOption(UG0.N, captureType);
                    Config.Option classOption = Kz0.D;
                    bundle.insertOption(classOption, nK.class);
                    Config.Option nameOption = Kz0.C;
                    try {
                        targetName = bundle.retrieveOption(nameOption);
                    } catch (IllegalArgumentException e) {}
                    if (targetName == null) {
                        String name = nK.class.getCanonicalName() + "-" + UUID.randomUUID();
                        bundle.insertOption(Kz0.C, name);
                    }
                    return;
                }
        }
    }

    /**
     * Returns the same mode-2 instance it passed to owner.Y inside a Wh, so the caller and that
     * call hold one shared object and bundle.
     */
    public static CameraUseCaseConfig getCaptureConfig(oq owner) {
        CameraUseCaseConfig cameraUseCaseConfig = new CameraUseCaseConfig(2);
        owner.Y(new Wh(2, cameraUseCaseConfig, owner));
        return cameraUseCaseConfig;
    }

    @Override
    public a20 a() {
        // throw null raises a NullPointerException, so calling a() on a mode 0 or mode 2 instance,
        // including one from getCaptureConfig, always fails. Mode 1 and every other mode return
        // the bundle.
        switch (this.mode) {
            case 0:
                throw null;
            case 2:
                throw null;
            case 3:
                return this.config;
            case 4:
                return this.config;
            case 5:
                return this.config;
            default:
                return this.config;
        }
    }

    /**
     * Does not look at mode, so it works even for modes 0 and 2, where a() throws.
     */
    public Camera2ImplConfig createCaptureConfig() {
        return new Camera2ImplConfig(s60.a(this.config));
    }

    public UG0 getCaptureType() {
        // Maps mode 3 to rK, 4 to AK and 5 to Gi0. Every other mode, including 1, 2 and 6, gets an
        // Rw0, whatever class the bundle stores under Kz0.D.
        switch (this.mode) {
            case 3:
                return new rK(s60.a(this.config));
            case 4:
                return new AK(s60.a(this.config));
            case 5:
                return new Gi0(s60.a(this.config));
            default:
                return new Rw0(s60.a(this.config));
        }
    }

    public void setCaptureOption(CaptureRequest.Key key, Object obj) {
        // Every call passes nq.REQUIRED along with the value, under the option returned by
        // ui.n0(key), into the same bundle the other methods read.
        nq priority = nq.REQUIRED;
        Config.Option option = ui.n0(key);
        this.config.insertOption(option, priority, obj);
    }
}
