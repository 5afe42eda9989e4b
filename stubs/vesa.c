/*
 * Stand-in for the native library "vesa" that the server OS supplies to XSetup (JNI).
 *
 * - The OS registry (NWRegInfo): a small working replacement. Values are kept as "name=value"
 *   lines in a text file named by the environment variable XSETUP_REGISTRY (default: "registry"
 *   in the working folder). A string never set reads as null, a number never set as 0.
 * - The video BIOS and the monitor (VBEInfo, ModeInfo, VesaInfo, EdidInfo): a plain stand-in for
 *   one VESA 2.0 card with 8 and 24 bpp modes at 640x480 to 1280x1024, and one monitor.
 * - The test screen, the GUI restart (VesaInfo) and the USB mouse check (InputPanel): plain
 *   stand-ins; the first four print what they were asked on standard output and report success.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define LINE_MAX_LEN 1024

static const char *registry_path(void)
{
    const char *path = getenv("XSETUP_REGISTRY");
    return path != NULL ? path : "registry";
}

/* The value stored under name, in a buffer the caller frees, or NULL when it was never set. */
static char *registry_get(const char *name)
{
    char line[LINE_MAX_LEN];
    size_t len = strlen(name);
    char *value = NULL;
    FILE *f = fopen(registry_path(), "r");

    if (f == NULL)
        return NULL;
    while (value == NULL && fgets(line, sizeof line, f) != NULL) {
        if (strncmp(line, name, len) == 0 && line[len] == '=') {
            line[strcspn(line, "\r\n")] = 0;
            value = strdup(line + len + 1);
        }
    }
    fclose(f);
    return value;
}

/* Replaces the line of name, or appends one; 0 on success, -1 when the file can't be written. */
static int registry_set(const char *name, const char *value)
{
    char line[LINE_MAX_LEN];
    size_t len = strlen(name);
    size_t size = 0;
    char *rest = calloc(1, 1);
    FILE *f = fopen(registry_path(), "r");

    if (f != NULL) {
        while (fgets(line, sizeof line, f) != NULL) {
            if (strncmp(line, name, len) == 0 && line[len] == '=')
                continue;
            rest = realloc(rest, size + strlen(line) + 1);
            strcpy(rest + size, line);
            size += strlen(line);
        }
        fclose(f);
    }
    f = fopen(registry_path(), "w");
    if (f == NULL) {
        free(rest);
        return -1;
    }
    fprintf(f, "%s%s=%s\n", rest, name, value);
    fclose(f);
    free(rest);
    return 0;
}

static jstring get_string(JNIEnv *env, const char *name)
{
    char *value = registry_get(name);
    jstring result = value != NULL ? (*env)->NewStringUTF(env, value) : NULL;
    free(value);
    return result;
}

static jint get_int(const char *name)
{
    char *value = registry_get(name);
    jint result = value != NULL ? atoi(value) : 0;
    free(value);
    return result;
}

static jint set_string(JNIEnv *env, const char *name, jstring value)
{
    const char *chars;
    jint result;

    if (value == NULL)
        return -1;
    chars = (*env)->GetStringUTFChars(env, value, NULL);
    result = registry_set(name, chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return result;
}

static jint set_int(const char *name, jint value)
{
    char text[16];
    snprintf(text, sizeof text, "%d", (int) value);
    return registry_set(name, text);
}

#define GET_STRING(NAME) JNIEXPORT jstring JNICALL Java_NWRegInfo_GetRegistry##NAME(JNIEnv *env, jclass c) \
    { return get_string(env, #NAME); }
#define GET_INT(NAME) JNIEXPORT jint JNICALL Java_NWRegInfo_GetRegistry##NAME(JNIEnv *env, jclass c) \
    { return get_int(#NAME); }
#define SET_STRING(NAME) JNIEXPORT jint JNICALL Java_NWRegInfo_SetRegistry##NAME(JNIEnv *env, jclass c, jstring v) \
    { return set_string(env, #NAME, v); }
#define SET_INT(NAME) JNIEXPORT jint JNICALL Java_NWRegInfo_SetRegistry##NAME(JNIEnv *env, jclass c, jint v) \
    { return set_int(#NAME, v); }

GET_STRING(MouseDevice)
GET_INT(MouseEmulate3Btns)
GET_INT(MouseMouseless)
GET_STRING(MouseProtocol)
GET_STRING(MouseVersion)
GET_INT(ScreenSaverDisabled)
GET_INT(ScreenSaverMinutes)
GET_STRING(VideoCard)
GET_INT(VideoDepth)
GET_STRING(VideoMonitor)
GET_INT(VideoRefreshRate)
GET_STRING(VideoResolution)
GET_STRING(VideoVersion)
GET_INT(PowerManagementEnabled)
GET_INT(PowerManagementMinutes)

SET_STRING(MouseDevice)
SET_INT(MouseEmulate3Btns)
SET_INT(MouseMouseless)
SET_STRING(MouseProtocol)
SET_INT(ScreenSaverDisabled)
SET_INT(ScreenSaverMinutes)
SET_STRING(VideoCard)
SET_INT(VideoDepth)
SET_STRING(VideoMonitor)
SET_INT(VideoRefreshRate)
SET_STRING(VideoResolution)
SET_INT(PowerManagementMinutes)
SET_INT(PowerManagementEnabled)

/* The stand-in card's modes: VESA mode number, width, height, bits per pixel. */
static const int modes[][4] = {
    { 0x101, 640, 480, 8 }, { 0x103, 800, 600, 8 }, { 0x105, 1024, 768, 8 }, { 0x107, 1280, 1024, 8 },
    { 0x112, 640, 480, 24 }, { 0x115, 800, 600, 24 }, { 0x118, 1024, 768, 24 }, { 0x11B, 1280, 1024, 24 }
};
#define MODE_COUNT ((int) (sizeof modes / sizeof modes[0]))

static void set_field(JNIEnv *env, jobject obj, const char *name, const char *sig, jvalue v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig);
    switch (sig[0]) {
    case 'S': (*env)->SetShortField(env, obj, id, v.s); break;
    case 'B': (*env)->SetByteField(env, obj, id, v.b); break;
    case 'I': (*env)->SetIntField(env, obj, id, v.i); break;
    default: (*env)->SetObjectField(env, obj, id, v.l); break;
    }
}

JNIEXPORT jint JNICALL Java_VBEInfo_GetVBEInfo(JNIEnv *env, jobject self)
{
    jvalue v;
    jshort table[MODE_COUNT + 1];
    jshortArray modeTable;
    int i;

    v.s = 0x200;
    set_field(env, self, "VESAVersion", "S", v);
    v.l = (*env)->NewStringUTF(env, "XSetup stand-in VESA board");
    set_field(env, self, "OemString", "Ljava/lang/String;", v);
    v.s = 64; /* 64 blocks of 64K: 4 MB */
    set_field(env, self, "TotalMemory", "S", v);
    for (i = 0; i < MODE_COUNT; i++)
        table[i] = (jshort) modes[i][0];
    table[MODE_COUNT] = (jshort) 0xFFFF;
    modeTable = (jshortArray) (*env)->GetObjectField(env, self,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "modeTable", "[S"));
    (*env)->SetShortArrayRegion(env, modeTable, 0, MODE_COUNT + 1, table);
    v.i = MODE_COUNT;
    set_field(env, self, "modeNumberCnt", "I", v);
    return 0;
}

JNIEXPORT jint JNICALL Java_ModeInfo_VesaGetModeInfo(JNIEnv *env, jobject self, jint mode)
{
    jvalue v;
    int i;

    for (i = 0; i < MODE_COUNT && modes[i][0] != mode; i++)
        ;
    v.s = i < MODE_COUNT ? 0x1B : 0; /* bit 0: supported by the hardware */
    set_field(env, self, "ModeAttributes", "S", v);
    if (i == MODE_COUNT)
        return -1;
    v.s = (jshort) modes[i][1];
    set_field(env, self, "XResolution", "S", v);
    v.s = (jshort) modes[i][2];
    set_field(env, self, "YResolution", "S", v);
    v.b = (jbyte) modes[i][3];
    set_field(env, self, "BitsPerPixel", "B", v);
    return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_GetCurrentVesaMode(JNIEnv *env, jobject self)
{
    return modes[1][0];
}

JNIEXPORT jint JNICALL Java_EdidInfo_GetEDIDInfo(JNIEnv *env, jobject self)
{
    jvalue v;

    v.l = (*env)->NewStringUTF(env, "XST");
    set_field(env, self, "manufacturer", "Ljava/lang/String;", v);
    v.l = (*env)->NewStringUTF(env, "Stand-in Monitor 17");
    set_field(env, self, "monitorName", "Ljava/lang/String;", v);
    v.i = 0x5a17;
    set_field(env, self, "modelID", "I", v);
    return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_SetVESATestScreen(JNIEnv *env, jobject self)
{
    printf("vesa: SetVESATestScreen\n");
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_SetVESATestPattern(JNIEnv *env, jobject self, jint width, jint height, jint depth)
{
    printf("vesa: SetVESATestPattern width=%d height=%d depth=%d\n", (int) width, (int) height, (int) depth);
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_DestroyVESATestScreen(JNIEnv *env, jobject self)
{
    printf("vesa: DestroyVESATestScreen\n");
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_NativeRestartGUI(JNIEnv *env, jobject self)
{
    printf("vesa: NativeRestartGUI\n");
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_InputPanel_IsUSBMousePresent(JNIEnv *env, jobject self)
{
    return 0;
}
