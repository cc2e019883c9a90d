package android.support.localbroadcastmanager;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Same permission name as every other generated Manifest here; regenerated on build.
         */
        public static final String C2D_MESSAGE=
                "com.bravenix.disurvivors.permission.C2D_MESSAGE";
    }
}
