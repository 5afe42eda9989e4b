public class XSetupMouseReg
{

    public XSetupMouseReg()
    {
        protocol = new String(NWRegInfo.getRegistryMouseProtocol());
        device = new String(NWRegInfo.getRegistryMouseDevice());
        emulate = NWRegInfo.getRegistryMouseEmulate3Btns();
        mouseless = NWRegInfo.getRegistryMouseMouseless();
        String s = NWRegInfo.getRegistryMouseVersion();
        // Whether registry settings exist is judged only by the version entry. The other mouse
        // values are read regardless and copied through new String, which throws
        // NullPointerException if the registry returns null.
        wasPresent = true;
        if(s == null)
            wasPresent = false;
    }

    public XSetupMouseReg(String s, String s1, boolean flag, boolean flag1)
    {
        setProtocol(s);
        setDevice(s1);
        setEmulate(flag);
        setMouseless(flag1);
        String s2 = NWRegInfo.getRegistryMouseVersion();
        // Writes the given settings only when no version entry exists. wasPresent is then true in
        // every case, even when nothing was read from the registry.
        if(s2 == null)
            saveRegistry();
        wasPresent = true;
    }

    public String getDevice()
    {
        return device;
    }

    public boolean getEmulate3Buttons()
    {
        // Emulate and mouseless are stored as 0 or 1. Any nonzero value read from the registry
        // counts as true.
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
     * Writes the four mouse values but never the version entry, so a later no-argument constructor
     * decides presence on whatever version is already there.
     */
    public void saveRegistry()
    {
        NWRegInfo.setRegistryMouseProtocol(protocol);
        NWRegInfo.setRegistryMouseDevice(device);
        NWRegInfo.setRegistryMouseEmulate3Btns(emulate);
        NWRegInfo.setRegistryMouseMouseless(mouseless);
    }

    public void setDevice(String s)
    {
        device = s;
    }

    public void setEmulate(boolean flag)
    {
        if(flag)
            emulate = 1;
        else
            emulate = 0;
    }

    public void setMouseless(boolean flag)
    {
        if(flag)
            mouseless = 1;
        else
            mouseless = 0;
    }

    public void setProtocol(String s)
    {
        protocol = s;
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
