/**
 * Holds the mouse settings kept in the registry through NWRegInfo: protocol, device, 3-button
 * emulation and mouseless mode. The no-argument constructor loads them and records whether a
 * version entry existed. The four-argument constructor takes its values from the caller and writes
 * them to the registry only when no version is found. Setters change the fields in memory only;
 * nothing reaches the registry until saveRegistry writes all four.
 */
public class XSetupMouseReg
{

    public XSetupMouseReg()
    {
        // If either registry read returns null, the String copy constructor throws
        // NullPointerException here.
        protocol = new String(NWRegInfo.getRegistryMouseProtocol());
        device = new String(NWRegInfo.getRegistryMouseDevice());
        // The emulate and mouseless flags are stored as ints; the getters treat any nonzero value
        // as true, and the setters store only 0 or 1.
        emulate = NWRegInfo.getRegistryMouseEmulate3Btns();
        mouseless = NWRegInfo.getRegistryMouseMouseless();
        String version = NWRegInfo.getRegistryMouseVersion();
        // A null version means no mouse entry has been stored yet, so wasPresent reports false;
        // the four other reads happen either way.
        wasPresent = true;
        if(version == null)
            wasPresent = false;
    }

    public XSetupMouseReg(String protocol, String device, boolean emulate3Buttons, boolean mouseless)
    {
        setProtocol(protocol);
        setDevice(device);
        setEmulate(emulate3Buttons);
        setMouseless(mouseless);
        String version = NWRegInfo.getRegistryMouseVersion();
        // An existing registry entry is left unchanged, but the object still holds the caller's
        // values until saveRegistry is called.
        if(version == null)
            saveRegistry();
        // True here whether or not the registry was just written.
        wasPresent = true;
    }

    public String getDevice()
    {
        return device;
    }

    public boolean getEmulate3Buttons()
    {
        if(emulate == 0)
            return false;
        else
            return true;
    }

    public boolean getMouseless()
    {
        if(mouseless == 0)
            return false;
        else
            return true;
    }

    public String getProtocol()
    {
        return protocol;
    }

    /**
     * Writes the four setting fields but not a version, and leaves wasPresent as it is.
     */
    public void saveRegistry()
    {
        NWRegInfo.setRegistryMouseProtocol(protocol);
        NWRegInfo.setRegistryMouseDevice(device);
        NWRegInfo.setRegistryMouseEmulate3Btns(emulate);
        NWRegInfo.setRegistryMouseMouseless(mouseless);
    }

    public void setDevice(String device)
    {
        this.device = device;
    }

    public void setEmulate(boolean enabled)
    {
        if(enabled)
            emulate = 1;
        else
            emulate = 0;
    }

    public void setMouseless(boolean enabled)
    {
        if(enabled)
            mouseless = 1;
        else
            mouseless = 0;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public boolean wasPresent()
    {
        return wasPresent;    
    }
    
    String protocol;
    String device;
    int emulate;
    int mouseless;
    boolean wasPresent;
}
